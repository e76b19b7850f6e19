package com.ym.privacy;

public final class R
{
    private R() {}
    
    public final static class color
    {
        private color() {}
        
        public final static int colorAccent = 2130968621;
        
        public final static int colorBlack = 2130968622;
        
        public final static int colorBlue = 2130968623;
        
        public final static int colorGray = 2130968624;
        
        public final static int colorOrange = 2130968625;
        
        public final static int colorPrimary = 2130968626;
        
        public final static int colorPrimaryDark = 2130968627;
        
        public final static int colorWhite = 2130968628;
    }
    
    public final static class drawable
    {
        private drawable() {}
        
        public final static int dialog_privacy_bg = 2131099749;
        
        public final static int privacy_back_icon_normal = 2131099813;
    }
    
    public final static class id
    {
        private id() {}
        
        public final static int iv_back = 2131165298;
        
        public final static int layout_to_do = 2131165305;
        
        public final static int line = 2131165307;
        
        public final static int tv_close = 2131165583;
        
        public final static int tv_enter = 2131165584;
        
        public final static int tv_note = 2131165585;
        
        public final static int tv_privacy_tips = 2131165586;
        
        public final static int web_view_container = 2131165600;
    }
    
    public final static class layout
    {
        private layout() {}
        
        public final static int activity_privacy_policy = 2131296284;
        
        public final static int dialog_privacy = 2131296288;
    }
    
    public final static class string
    {
        private string() {}
        
        public final static int app_name = 2131492914;
        
        public final static int opt_privacy = 2131492979;
        
        public final static int privacy_agree = 2131492980;
        
        public final static int privacy_disagree = 2131492981;
        
        public final static int privacy_exit = 2131492982;
        
        public final static int privacy_tips = 2131492983;
        
        public final static int privacy_tips_key = 2131492984;
        
        public final static int privacy_user_agreement = 2131492985;
        
        public final static int users_note = 2131493090;
    }
    
    public final static class style
    {
        private style() {}
        
        public final static int dialog = 2131558774;
    }
}

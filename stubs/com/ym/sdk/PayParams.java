// Replacement of the framework core's pay-point table: reads assets/payparams.txt, one pay point a
// line as "tag,LC code in fen,product name".
package com.ym.sdk;

import com.ym.sdk.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PayParams {
    private static final String FILE = "payparams.txt";
    private static final PayParams instance = new PayParams();
    private Map<String, String[]> table;

    private PayParams() {
    }

    public static PayParams getInstance() {
        return instance;
    }

    public String getLCCode(String tag) {
        return field(tag, 1);
    }

    public String getProductName(String tag) {
        return field(tag, 2);
    }

    /** The given field of the tag's pay point; "" for a tag the table lacks. */
    private String field(String tag, int index) {
        String[] fields = table().get(tag);
        return fields != null ? fields[index] : "";
    }

    /** The pay-point table, read from the asset on first use: tag -> its fields. */
    private synchronized Map<String, String[]> table() {
        if (table == null) {
            table = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    YMSDK.getInstance().getContext().getAssets().open(FILE), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] fields = line.split(",");
                    if (!line.startsWith("#") && fields.length == 3) {
                        for (int i = 0; i < fields.length; i++) {
                            fields[i] = fields[i].trim();
                        }
                        table.put(fields[0], fields);
                    }
                }
            } catch (IOException e) {
                LogUtil.e("PayParams", "cannot read " + FILE + ": " + e.getMessage());
            }
        }
        return table;
    }
}

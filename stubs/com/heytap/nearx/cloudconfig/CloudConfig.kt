// Replacement of the cloud-config engine's entry type. The engine itself is not in the project:
// the providers and the registry only hold on to it.
package com.heytap.nearx.cloudconfig

class CloudConfig

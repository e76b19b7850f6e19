// Replacement of the cloud-config library: the engine's query, which the providers here do not read.
package com.heytap.nearx.cloudconfig.bean

class QueryParams

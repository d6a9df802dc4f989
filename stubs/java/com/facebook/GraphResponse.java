// Stand-in for the Facebook SDK (com.facebook.GraphResponse): the reply of a Graph request; the
// callback gets its data as the JSONObject beside it.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}

/*
 * Declares a request whose constructor accepts two strings and a RequestContext but keeps none of
 * them.
 */
package app.request;

import app.core.RequestContext;

public class Request {
    public Request(String first, String second, RequestContext requestContext) {
    }
}

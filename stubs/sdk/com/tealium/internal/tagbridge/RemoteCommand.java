// Stand-in for com.tealium.internal.tagbridge.RemoteCommand (legacy Tealium Android library 5.x,
// not on Maven Central): a command the tag-management page can call by name; onInvoke gets the
// call's payload and answers through its Response.
package com.tealium.internal.tagbridge;

import org.json.JSONObject;

public abstract class RemoteCommand {
    private final String commandName;
    private final String description;

    public RemoteCommand(String commandName, String description) {
        this.commandName = commandName;
        this.description = description;
    }

    public String getCommandName() {
        return commandName;
    }

    public String getDescription() {
        return description;
    }

    public abstract void onInvoke(Response response) throws Exception;

    /** One call: its payload, and the status and body answered (sent once send() runs). */
    public static class Response {
        private final JSONObject requestPayload;
        private int status = 200;
        private String body;
        private boolean sent;

        public Response(JSONObject requestPayload) {
            this.requestPayload = requestPayload;
        }

        public JSONObject getRequestPayload() {
            return requestPayload;
        }

        public Response setStatus(int status) {
            this.status = status;
            return this;
        }

        public Response setBody(String body) {
            this.body = body;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public String getBody() {
            return body;
        }

        public boolean isSent() {
            return sent;
        }

        public void send() {
            sent = true;
        }
    }
}

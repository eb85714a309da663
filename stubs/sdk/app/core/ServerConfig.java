// Stand-in for the messaging SDK's (Braze) internal server configuration under its readable name
// (v4 is the same configuration under its short name).
package app.core;

public class ServerConfig {
}

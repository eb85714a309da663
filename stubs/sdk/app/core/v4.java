// Stand-in for the messaging SDK's (Braze) internal server configuration, copied under this short
// name: whether geofences are on (i_4), at most how many (g), the least seconds between geofence
// requests (e_4) and reports (f), and whether content cards are on (l). -1 means "not sent".
package app.core;

public class v4 extends ServerConfig {
    public boolean i_4;
    public int g = -1;
    public int e_4 = -1;
    public int f = -1;
    public boolean l;
}

// Stand-in for the messaging SDK's (Braze) "SDK data wiped" event, copied under this short name.
package app.braze.event;

public class h_2 {
}

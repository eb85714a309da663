package app.core

/**
 * Event carrying a received [ServerConfig].
 */
public data class ServerConfigReceivedEvent(
    val serverConfig: ServerConfig
)

package tabby.config

/**
 * Deployment environments of the Tabby API.
 *
 * @property baseUrl The base URL of the environment.
 */
internal enum class Environment(val baseUrl: String) {
    /**
     * Both base URLs end with a slash; keep any new entry in the same form.
     */
    STAGE("https://api.tabby.dev/"),
    PROD("https://api.tabby.ai/")
}

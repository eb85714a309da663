/*
 * Names the three API targets, each carrying its base address; Dev is SdkHolder's default.
 */
package smbu.client.core

enum class Environment(val baseUrl: String) {
    Dev("https://api-dev.example"),
    UAT("https://api-uat.example"),
    Prod("https://api.example")
}

// Stand-in for ai.tabby.android.data.Currency of the Tabby Android SDK (ai.tabby:tabby-android, not served by
// the registries this build reaches): the currencies the installments widget is given.
package ai.tabby.android.data

enum class Currency {
    AED, SAR, KWD, BHD, QAR
}

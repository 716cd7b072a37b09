package androidx.core

/** The supported-locales configuration; the app declares none. */
class LocaleConfig

/*
 * Each constant names one display state; the enum adds nothing beyond each constant's name and
 * ordinal.
 */
package app.ui.binding;

/**
 * What a page shows: its content, loading, no data, no search result, or a network or service
 * error.
 */
public enum ShowStatus {
    BASE_SHOW_CONTENT,
    BASE_SHOW_LOADING,
    BASE_SHOW_DATA_EMPTY,
    BASE_SHOW_SEARCH_DATA_EMPTY,
    BASE_SHOW_NET_ERROR,
    BASE_SHOW_SERVICE_ERROR
}

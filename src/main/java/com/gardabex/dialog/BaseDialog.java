package com.gardabex.dialog;

/**
 * Common base of the app's dialog helpers, which show their dialogs through static methods.
 */
public class BaseDialog {
}

package com.syvetor.basis.crashreport;

/** How the crash reporter tells the user of a crash. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}

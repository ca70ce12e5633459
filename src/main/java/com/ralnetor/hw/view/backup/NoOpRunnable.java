/*
 * Runnable whose run method does nothing; BackupFragment posts it when the fragment becomes
 * visible.
 */
package com.ralnetor.hw.view.backup;

final class NoOpRunnable implements Runnable {

    final BackupFragment fragment;

    NoOpRunnable(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Intentionally empty.
    }
}

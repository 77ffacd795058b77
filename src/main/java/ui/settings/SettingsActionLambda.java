/*
 * No-argument click handler whose variant selects one view-model action: hiding the logs dialog,
 * resetting state, starting an update check or a log export, showing recent log entries, or
 * switching account. The check and export variants first read the current state and start work
 * only when that job is not already flagged as running, so repeat taps during a run do nothing.
 */
package ui.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import kotlin.collections.CollectionsKt;
import app.logging.AppLogger;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsActionLambda implements Function0 {
    public final int variant;

    public final SettingsViewModel2 viewModel;

    public SettingsActionLambda(SettingsViewModel2 settingsViewModel2, int variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel2;
    }

    @Override // U0.Function0
    public final Object invoke() {
        int variant = this.variant;
        SettingsViewModel2 settingsViewModel2 = this.viewModel;
        // Variant 1 and any value above 5 both call resetState.
        switch (variant) {
            case 0:
                MutableStateFlow logsState = settingsViewModel2.state;
                settingsViewModel2.hideLogsDialog();
                return kotlin.Unit.INSTANCE;
            case 1:
                settingsViewModel2.resetState();
                return kotlin.Unit.INSTANCE;
            case 2:
                MutableStateFlow updateCheckState = settingsViewModel2.state;
                // While updateChecking is true the tap is ignored; otherwise the mark call runs
                // before the check is launched.
                if (!((AboutState2) updateCheckState.getValue()).updateChecking) {
                    settingsViewModel2.markUpdateChecking();
                    settingsViewModel2.launchUpdateCheck();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                MutableStateFlow exportState = settingsViewModel2.state;
                // Same guard for exporting: the export starts only when the flag is false, and
                // only after markExporting has run.
                if (!((AboutState2) exportState.getValue()).exporting) {
                    settingsViewModel2.markExporting();
                    settingsViewModel2.launchLogExport();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                AppLogger logger = settingsViewModel2.logger;
                List snapshot;
                // The snapshot is taken while holding the logger's monitor, so other code that
                // synchronises on the logger cannot run during the copy.
                synchronized (logger) {
                    snapshot = logger.snapshot();
                }
                // Keep only the last 100 log entries
                int size = snapshot.size();
                List lastEntries;
                // With 100 entries or fewer, the whole snapshot is copied. For example, 40 entries
                // yield 40, while 250 entries yield those at indices 150 to 249.
                if (100 >= size) {
                    lastEntries = CollectionsKt.toList(snapshot);
                } else {
                    ArrayList tail = new ArrayList<>(100);
                    // Random-access lists are read by index. Other lists use one iterator that
                    // starts at size minus 100, which avoids walking from the head for each
                    // element.
                    if (snapshot instanceof RandomAccess) {
                        for (int i = size - 100; i < size; i++) {
                            tail.add(snapshot.get(i));
                        }
                    } else {
                        Iterator iterator = snapshot.listIterator(size - 100);
                        while (iterator.hasNext()) {
                            tail.add(iterator.next());
                        }
                    }
                    lastEntries = tail;
                }
                // A further copy is made, so the list handed on is separate from the tail buffer.
                List entries = CollectionsKt.toList(lastEntries);
                // Only an empty log shows the toast; any entries, at most 100, go to
                // showLogEntries.
                if (entries.isEmpty()) {
                    settingsViewModel2.showToast("Журнал пуст");
                } else {
                    settingsViewModel2.showLogEntries(entries);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                settingsViewModel2.switchAccount();
                return kotlin.Unit.INSTANCE;
            default:
                settingsViewModel2.resetState();
                return kotlin.Unit.INSTANCE;
        }
    }
}

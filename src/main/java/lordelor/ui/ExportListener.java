package lordelor.ui;

/**
 * Told by IconPackExportTask when the icon request export starts and when its zip is ready.
 */
public interface ExportListener {

    void onExportStarted();

    void onExportFinished(StringBuilder missing);
}

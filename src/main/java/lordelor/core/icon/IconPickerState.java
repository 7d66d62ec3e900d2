package lordelor.core.icon;

/**
 * True while MainActivity was opened by a launcher to pick an icon.
 */
public final class IconPickerState {

    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        IconPickerState.enabled = enabled;
    }
}

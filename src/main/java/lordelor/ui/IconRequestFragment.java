/*
 * Lists installed apps so the user can pick which to include in an icon request, and offers static
 * helpers to delete a folder tree and to zip a folder. The app list loads once in onCreate into
 * items. The retained instance keeps that list across view rebuilds, and each new view copies it
 * into a fresh IconRequestAdapter. A tap toggles an app's selected flag, and a swipe removes the
 * app from both lists through IconRequestSwipeCallback. The floating button starts the export
 * through IconRequestSendListener. The storage paths are built once, when the class loads.
 */
package lordelor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;

import lordelor.AnalyticsCategory;
import lordelor.AnalyticsTrackers;
import lordelor.ThemeApp;
import lordelor.picker.AppInfo;
import lordelor.picker.IconRequestAdapter;
import lordelor.picker.OnItemClickListener;
import lordelor.util.InstalledAppsLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

/**
 * Provide way to consolidate theme icons into a zip file for sending as icon request.
 */
public final class IconRequestFragment extends Fragment implements OnItemClickListener {

    RecyclerView recyclerView;

    IconRequestAdapter adapter;

    /**
     * Replaced in onCreate by the installed-app list. The adapter holds a separate copy, so
     * removals must be applied to both lists.
     */
    ArrayList items = new ArrayList();

    FloatingActionButton fab;

    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    ExportListener callbacks;

    public ProgressBar progressBar;

    /**
     * onDetach finishes this mode if it is set.
     */
    public ActionMode actionMode;

    // path to external storage root
    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built when the class first loads, so ThemeApp's context must already be available. The
     * result is root/main/theme/iconrequest/files, one level below themeFolderPath, with each
     * folder name read from resources.
     */
    static final String iconRequestFilesPath = externalStorageRoot + "/" + ThemeApp.getContext().getResources().getString(R.string.main_external_storage_folder)
            + "/" + ThemeApp.getContext().getResources().getString(R.string.theme_external_storage_folder)
            + "/" + ThemeApp.getContext().getResources().getString(R.string.iconrequest_external_storage_folder)
            + "/files";
    public static final String themeFolderPath = externalStorageRoot + "/" + ThemeApp.getContext().getResources().getString(R.string.main_external_storage_folder)
            + "/" + ThemeApp.getContext().getResources().getString(R.string.theme_external_storage_folder)
            + "/" + ThemeApp.getContext().getResources().getString(R.string.iconrequest_external_storage_folder);

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // ExportListener.
        callbacks = (ExportListener) activity;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs once per instance. setRetainInstance keeps the instance through configuration
        // changes, so the list, including any swipe removals, survives them.
        items = InstalledAppsLoader.getApps();
        setHasOptionsMenu(true);
        setRetainInstance(true);

    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_icon_request_list, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {

        // Send Icon Request FAB
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab_request);
        // Each new view gets a new listener bound to this fragment.
        fab.setOnClickListener(new IconRequestSendListener(this));

        // Progress Spinner Bar
        progressBar = ((ProgressBar) getActivity().findViewById(R.id.base_progressSpinner));
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager _GridLayout = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_count_card_request));
        recyclerView.setLayoutManager(_GridLayout);

        adapter = new IconRequestAdapter(getActivity());
        // The adapter's list is filled with the same AppInfo objects as items, but it is a
        // separate list.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();

        // Enabling Swipe to Dismiss
        IconRequestSwipeCallback swipeCallback = new IconRequestSwipeCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        progressBar.setVisibility(View.GONE);

        // Show Snackbar message
        Snackbar iconRequestSnack = Snackbar.make(recyclerView,
                getString(R.string.icon_request_message),
                Snackbar.LENGTH_LONG);
        iconRequestSnack.setActionTextColor(getResources().getColor(R.color.primary));
        iconRequestSnack.show();

    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                new com.google.android.gms.analytics.p("UI", "Open").a("icon_request").a()
        );
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.actionMode != null) {
            // An open action mode is closed, and callbacks is cleared, so the fragment no longer
            // holds the departing activity.
            this.actionMode.finish();
        }
        this.callbacks = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Every app is marked selected again when the view is torn down, so a rebuilt list starts
        // with all apps selected.
        for(int i = 0; i < items.size(); i++) {
            if(!((AppInfo)items.get(i)).selected) {
                ((AppInfo)items.get(i)).selected = true;
            }
        }
    }

    @Override
    public final void onItemClick(int position) {
        // adapter.items holds the same AppInfo objects as items, so the export sees the toggle.
        AppInfo app = (AppInfo) adapter.items.get(position);
        app.selected = !app.selected;
        // notifyItemChanged rebinds only the tapped row.
        adapter.notifyItemChanged(position);
    }

    /**
     * Deletes the children depth first and then the path itself. Only the final delete decides the
     * result, and a folder whose child failed to delete is not empty, so that failure also returns
     * false. A path that does not exist skips the loop, and delete then returns false.
     */
    public static boolean deleteRecursive(File paramFile) {
        if (paramFile.exists()) {
            File[] files = paramFile.listFiles();
            for (int i = 0; i <files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursive(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return paramFile.delete();
    }

    /**
     * Zips the tree under inputFolderPath into outZipPath and returns true only if writing
     * finished without an IOException. Returns false without touching outZipPath if the folder is
     * not both readable and writable. Entry names begin with the folder's own name, so a file
     * a.png inside .../files becomes the entry files/a.png.
     */
    public static boolean zipDirectory(String inputFolderPath, String outZipPath) {
        boolean complete = false;
        File folderToZip = new File(inputFolderPath);
        if (folderToZip.canRead() && folderToZip.canWrite()) {
            try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(outZipPath),2048))) {
                addToZip(inputFolderPath, zos, "");
                // Closing explicitly finishes the archive before complete is set. The automatic
                // close from try-with-resources then runs again.
                zos.close();
                complete = true;

            } catch (FileNotFoundException e) {
                Crashlytics.getInstance().core.logException(e);
            } catch (IOException e) {
                Crashlytics.getInstance().core.logException(e);
            }
        }

        return complete;
    }

    /**
     * A file becomes one entry named with the prefix plus its name. A directory recurses into each
     * child, adding its own name to the prefix, so empty directories add no entry. Any IOException
     * other than ZipException propagates to zipDirectory.
     */
    private static void addToZip(String inputFolderPath, ZipOutputStream zos, String folder) throws IOException {

        File folderToAdd = new File(inputFolderPath);
        if (folderToAdd.exists()) {

            byte[] buffer = new byte[1024];
            int readByte = 0;
            // list() gives null for a plain file, but the result is only used in the directory
            // branch.
            String[] filesAdd = folderToAdd.list();

            if (folderToAdd.isFile()) {
                FileInputStream fis = new FileInputStream(folderToAdd.getAbsolutePath());
                try {
                    ZipEntry ze = new ZipEntry(folder + folderToAdd.getName());
                    zos.putNextEntry(ze);

                    // Copies in 1024-byte chunks until read reports no more bytes.
                    while ((readByte = fis.read(buffer)) > 0) {
                        zos.write(buffer, 0, readByte);
                    }
                    zos.closeEntry();
                    fis.close();
                } catch (ZipException ze) {
                    // A ZipException, such as a duplicate entry name from putNextEntry, is
                    // reported and the walk goes on to the next file.
                    Crashlytics.getInstance().core.logException(ze);
                } finally {
                    if (zos != null) {
                        zos.closeEntry();
                    }
                    fis.close();
                }
            } else if (filesAdd.length > 0) {
                for (String filename : filesAdd) {
                    addToZip(inputFolderPath + "/" + filename, zos, folder + folderToAdd.getName() + "/");
                }
            }
        }
    }

}

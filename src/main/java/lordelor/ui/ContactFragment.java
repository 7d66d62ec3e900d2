/*
 * Shows a contact screen where the user types a message and taps a floating button to hand it to
 * an email app, or taps one of four links to open a web page. onViewCreated wires the activity's
 * floating button and four views of the layout to the single onClick, which branches on view id.
 * Each branch first logs an analytics event and then builds an intent. The message field is
 * emptied both when the view is created and on each resume. Links open through openUrl, which logs
 * runtime failures instead of letting them escape.
 */
package lordelor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.coastalimages.lordelor.R;
import com.crashlytics.android.Crashlytics;

import lordelor.AnalyticsCategory;
import lordelor.AnalyticsTrackers;

/**
 * Contact support fragment.
 */
public final class ContactFragment extends Fragment implements View.OnClickListener {

    /**
     * Cleared in onViewCreated and again in onResume(), so a new view never shows earlier text.
     */
    EditText messageField;

    /**
     * The button lives in the activity's layout, not in this fragment's view, so onViewCreated
     * looks it up through getActivity().
     */
    FloatingActionButton contactFab;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(
                R.layout.fragment_contact, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {

        // Contact FAB
        contactFab = ((FloatingActionButton) getActivity().findViewById(R.id.fab_contact));
        // This button and the four link views below share one listener, and onClick tells them
        // apart by id.
        contactFab.setOnClickListener(this);

        // EditText Message
        messageField = (EditText) view.findViewById(R.id.editText);
        messageField.setText("");

        // Social
        view.findViewById(R.id.web_chrome).setOnClickListener(this);
        view.findViewById(R.id.social_gplus).setOnClickListener(this);
        view.findViewById(R.id.social_twitter).setOnClickListener(this);
        view.findViewById(R.id.web_blog).setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Records a "UI"/"Open" event labelled "contact" every time onStart runs.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                new com.google.android.gms.analytics.p("UI", "Open").a("contact").a()
        );
    }

    /**
     * Clears the message field.
     */
    @Override public final void onResume() {
        super.onResume();
        // Runs after super.onResume() so the field is emptied on top of whatever the superclass does.
        messageField.setText("");
    }

    @Override
    public final void onClick(View v) {
        // An id that matches no case leaves the switch with no event logged and nothing launched.
        switch (v.getId()) {
            case R.id.fab_contact:
                // Track event
                AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                        new com.google.android.gms.analytics.p("UX", "Button").a("contact_email").a()
                );
                // The text is read at click time, so whatever is typed when the button is pressed
                // becomes the body. An empty field sends an empty body.
                String message = messageField.getText().toString();
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // EXTRA_EMAIL takes an array of recipients. Here it holds the single address from
                // resources.
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getActivity().getResources().getString(R.string.app_email)});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Theme Support for " + getActivity().getResources().getString(R.string.app_name)
                );
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                // createChooser makes the user pick an email app on each send instead of going
                // straight to a default handler.
                getActivity().startActivity(Intent.createChooser(emailIntent, "Send eMail.."));

                break;
            case R.id.web_chrome:
                // Track event
                AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                        new com.google.android.gms.analytics.p("UX", "Button").a("visit_website").a()
                );
                // The website, blog and social cases differ only in the event label and the string
                // resource passed to openUrl.
                openUrl(getString(R.string.app_website));

                break;
            case R.id.web_blog:
                // Track event
                AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                        new com.google.android.gms.analytics.p("UX", "Button").a("visit_blog").a()
                );
                openUrl(getString(R.string.app_blog));

                break;
            case R.id.social_gplus:
                // Track event
                AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                        new com.google.android.gms.analytics.p("UX", "Button").a("visit_gplus").a()
                );
                openUrl(getString(R.string.app_gplus));

                break;
            case R.id.social_twitter:
                // Track event
                AnalyticsTrackers.getInstance().getTracker(AnalyticsCategory.APP).a(
                        new com.google.android.gms.analytics.p("UX", "Button").a("visit_twitter").a()
                );
                openUrl(getString(R.string.app_twitter));

                break;
        }
    }

    /**
     * Opens any URI string with ACTION_VIEW. A RuntimeException, such as ActivityNotFoundException
     * when no app can handle the URI, is printed and reported, and the tap then has no visible
     * effect.
     */
    private void openUrl(String uriString) {
        try {
            startActivity(
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(uriString))
            );
        } catch (RuntimeException e) {
            e.printStackTrace();
            // The exception is reported as a non-fatal, so the screen keeps running.
            Crashlytics.getInstance().core.logException(e);
        }
    }

}

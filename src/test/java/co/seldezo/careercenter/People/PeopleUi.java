package co.seldezo.careercenter.People;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import co.seldezo.careercenter.CandEmpList;
import co.seldezo.careercenter.Wait;

import org.robolectric.RuntimeEnvironment;

/** What the People tests do on screen: the centre signed in, rows of a list, suggestions picked, spinners chosen. */
final class PeopleUi {
    private PeopleUi() {}

    static void centre(int id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("careercentre", 0).edit().putInt("id", id).commit();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rows of the list once the server answered (getView of each, as the list draws them). */
    static View[] rows(ListView list, int count) throws Exception {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 20000, count + " rows, not " + (list.getAdapter() == null ? "none" : list.getAdapter().getCount()));
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) rows[i] = list.getAdapter().getView(i, null, list);
        return rows;
    }

    /** Types into a field with server suggestions and picks the first one, as a tap on it does. */
    static void pick(Activity a, int id, String typed) throws Exception {
        pick(a.getWindow().getDecorView(), id, typed);
    }

    static void pick(View root, int id, String typed) throws Exception {
        AutoCompleteTextView field = root.findViewById(id);
        Wait.settled(20000);
        field.setText(typed);
        Wait.until(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0
                && shown(field.getAdapter().getView(0, null, null)).toLowerCase().contains(typed.toLowerCase()), 20000, "suggestions for " + typed);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** The view of the search screen's tab that shows this fragment (both tabs use the same ids). */
    static View tab(CandEmpList search, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : search.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + fragment);
    }

    /** Destroys a fragment's view and makes it again, as a pager does with a page it leaves and comes back to. */
    static View remade(androidx.fragment.app.FragmentActivity a, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f)) {
                a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
                return f.getView();
            }
        throw new AssertionError("no " + fragment);
    }

    /** Waits until the server answered the app's requests, but delivers no answer (the main looper does not run). */
    static void answered() throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3; Thread.sleep(20)) {
            boolean waiting = true;
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
                if (t.getKey() instanceof com.android.volley.NetworkDispatcher || t.getKey() instanceof com.android.volley.CacheDispatcher)
                    waiting &= java.util.Arrays.stream(t.getValue()).anyMatch(f -> f.getMethodName().equals("take"));
            quiet = waiting ? quiet + 1 : 0;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("the server's answers");
        }
    }

    /** The Volley dispatcher threads alive (each request queue has five until it is stopped). */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.NetworkDispatcher || t instanceof com.android.volley.CacheDispatcher).count();
    }

    /** The first text a suggestion row shows. */
    static String shown(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        return shown(((ViewGroup) v).getChildAt(0));
    }

    static void select(Activity a, int id, int position, int shownId, String shown) throws Exception {
        Spinner spinner = a.findViewById(id);
        Wait.until(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position, 20000, "choices of the spinner");
        Wait.settled(20000);
        spinner.setSelection(position);
        TextView field = a.findViewById(shownId);
        Wait.until(() -> field.getText().toString().equals(shown), 20000, shown + " shown");
    }

}

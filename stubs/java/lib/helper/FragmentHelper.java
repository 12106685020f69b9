// Stand-in for FragmentHelper (lib.helper) (not served by any registry): only the members this app calls, written from its callers.
// The app only calls its constructor.
package lib.helper;

public class FragmentHelper {
    public FragmentHelper() {
    }
}

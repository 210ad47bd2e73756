/*
 * Single-method contract for any object that can hand out a FragmentState through getState.
 */
package viewpager;

public interface FragmentStateProvider {
    public abstract FragmentState getState();
}

/*
 * An empty public class with no fields, methods or behaviour.
 */
package asia.diningcity.android.ui.auth.viewmodels;

public class AuthPlaceholder
{
}

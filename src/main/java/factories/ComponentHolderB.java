/*
 * Pairs a fixed AppComponent with mutable slots for scope, value, component, section and name. All
 * of these start null and are set after construction.
 */
package factories;

import app.payment.PaymentComponent;

import app.payment.FieldSection;

public final class ComponentHolderB {
    public ComponentHolderB(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final AppComponent appComponent;
    public kotlinx.coroutines.D_2 scope;
    public Object value;
    public PaymentComponent component;
    public FieldSection section;
    public String name;
}

/*
 * Single update call taking a section, its identifier, a modifier and a composer.
 */
package app.forms;

import java.util.Set;

public interface FormUpdater {
    void update(boolean z, FormSection formSection, b0.l modifier, Set set, FieldIdentifier identifier, int i, int i2, Q.y_2 composer, int i3);
}

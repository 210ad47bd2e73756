/*
 * Returns the value of the MicrodepositVerificationMethod enum's cached serializer delegate, cast
 * to KSerializer; a value of another type makes the cast throw ClassCastException.
 */
package serializers;

import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount$MicrodepositVerificationMethod;
import kotlinx.serialization.KSerializer;

public final class MicrodepositVerificationMethodSerializer {
    public final KSerializer serializer() {
        return (KSerializer) LinkAccountSessionPaymentAccount$MicrodepositVerificationMethod.$cachedSerializer$delegate.getValue();
    }
}

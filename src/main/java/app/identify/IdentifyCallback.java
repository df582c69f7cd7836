/*
 * Takes an IdentifyRequest together with a Function1 callback as its single operation.
 */
package app.identify;

import com.dalmefen.phoenix.domain.IdentifyRequest;

import kotlin.jvm.functions.Function1;

public interface IdentifyCallback {
    void identify(IdentifyRequest identifyRequest, Function1 function1);

}

/*
 * Takes an IdentifyRequest together with a Function1 callback, matching IdentifyCallback's
 * signature.
 */
package app.identify;

import com.dalmefen.phoenix.domain.IdentifyRequest;

import kotlin.jvm.functions.Function1;

public interface IdentifyHandler {
    void identify(IdentifyRequest identifyRequest, Function1 function1);

}

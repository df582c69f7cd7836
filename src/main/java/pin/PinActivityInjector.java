package pin;

import com.dalmefen.phoenix.passcode.reauth.PasscodeReauthActivity;

public interface PinActivityInjector {
   /**
    * The component-side entry point that fills PasscodeReauthActivity's injected fields.
    */
   void inject(PasscodeReauthActivity activity);
}

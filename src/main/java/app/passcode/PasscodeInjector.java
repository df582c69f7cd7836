package app.passcode;

public interface PasscodeInjector {
   /**
    * The component-side entry point that fills PasscodeFragment's injected fields.
    */
   void injectPasscode(PasscodeFragment fragment);
}

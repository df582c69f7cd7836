package app.signin;

import flows.SignOutFlow;

import com.dalmefen.phoenix.auth.AuthRepository;

public interface SessionComponent {
   PhoenixSession getPhoenixSession();

   AuthRepository getAuthService();

   /**
    * Returns a SignOutFlow built around the supplied error handler.
    */
   SignOutFlow newSignInFlow(SessionErrorHandler errorHandler);
}

package app.signin;

import okhttp3.Interceptor;

import com.dalmefen.phoenix.auth.AuthRepository;

public interface SessionComponent {
   PhoenixSession getPhoenixSession();

   AuthRepository getAuthService();

   /**
    * Returns an Interceptor built around the supplied error handler.
    */
   Interceptor newSignInFlow(SessionErrorHandler errorHandler);
}

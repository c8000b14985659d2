/*
 * Listener that FacebookGraphHelper.login passes to session.a. On a() it reports success to
 * ProgressHelper and stores sess.b() and sess.c() under the same "facebook-session" keys that
 * FacebookButton reads. The other three callbacks only report failure.
 */
package nl.obbetix.facebook.graphapi;

import android.content.Context;
import android.content.SharedPreferences;

final class AuthListener implements com.facebook.a.g
{
	final FacebookGraphHelper helper;
	
  AuthListener(FacebookGraphHelper helper)
  {
	  this.helper = helper;
  }

  public final void a()
  {
  	ProgressHelper.onLoginSuccess();
  	com.facebook.a.e sess = FacebookGraphHelper.session;
  	
  	SharedPreferences prefs = helper.context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
  	SharedPreferences.Editor editor = prefs.edit();

  	// Store the new credentials
  	editor.putString("access_token", sess.b());
  	editor.putLong("expires_in", sess.c());
  	// commit writes synchronously, so the values are stored before this method returns.
  	editor.commit();
  }
  
  public final void b()
  {
  	ProgressHelper.onLoginFailure();
  }
  
  public final void a(com.facebook.a.d error)
  {
  	error.getMessage();
  	ProgressHelper.onLoginFailure();
  }
  
  public final void a(com.facebook.a.i error)
  {
  	error.getMessage();
  	ProgressHelper.onLoginFailure();
  }
}

/*
 * At app start, builds a Realm configuration from this context and passes it to Realm.b.
 */
package in.ixmeren.dailylist;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AppDailyList extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		Realm.b(new RealmConfiguration.Builder(this).a());
	}
}

/*
 * Robolectric tests of the schema mediators in io.realm.internal.c. Listing is a test mediator
 * that reports a fixed set of classes and gives one table name to all of them. The tests combine
 * Listings, ask each schema for table names, and expect refused classes to raise an
 * IllegalArgumentException with the message that assertRefused checks.
 */
package io.realm.internal.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import in.ixmeren.dailylist.model.Task;

import io.realm.Realm;
import io.realm.ad;
import io.realm.internal.n;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediatorTest {

    /** A mediator that lists some classes and names each table after itself. */
    static class Listing extends n {
        final String name;
        final Set classes;

        Listing(String name, Class... classes) {
            this.name = name;
            // Repeated classes collapse into one entry of the set.
            this.classes = new HashSet(Arrays.asList(classes));
        }

        @Override
        public ad a(Realm realm, ad object, boolean update, Map cache) {
            // Hands the object back unchanged; these tests never store anything.
            return object;
        }

        @Override
        public String a(Class clazz) {
            // Every class gets the Listing's own name, so a returned name shows which Listing
            // answered.
            return name;
        }

        @Override
        public Set a() {
            return classes;
        }
    }

    private static void assertRefused(n mediator, Class clazz) {
        try {
            mediator.a(clazz);
            fail(clazz + " passed");
        } catch (IllegalArgumentException e) {
            assertEquals(clazz.getSimpleName() + " is not part of the schema for this Realm", e.getMessage());
        }
    }

    @Test
    public void eachClassIsRoutedToTheLastMediatorThatListsIt() {
        // Task appears only in the first Listing, String in both and Integer in neither.
        a_2 schema = new a_2(new Listing("first", Task.class, String.class), new Listing("second", String.class));
        assertEquals("first", schema.a(Task.class));
        assertEquals("second", schema.a(String.class));
        assertRefused(schema, Integer.class);
    }

    @Test
    public void onlyAllowedClassesThatTheMediatorListsPass() {
        // The Listing offers Task and String while the list allows Task and Integer; only Task is
        // in both, so exactly {Task} is expected.
        b schema = new b(new Listing("listing", Task.class, String.class), Arrays.asList(Task.class, Integer.class));
        assertEquals(new HashSet(Arrays.asList(Task.class)), schema.a());
        assertEquals("listing", schema.a(Task.class));
        assertRefused(schema, String.class);
        assertRefused(schema, Integer.class);
    }

    @Test
    public void theAppsRealmRefusesClassesOutsideItsSchema() {
        try {
            // String is no model class of the app, so starting a query on it must throw.
            Realm.l().a(String.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

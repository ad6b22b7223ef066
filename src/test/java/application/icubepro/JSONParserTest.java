/*
 * Tests JSONParser.makeHttpRequest against the FormServer that FormServerScreens starts for each
 * test. One test posts characters that need encoding and reads them back from the server. The
 * other checks that failed requests give null.
 */
package application.icubepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest extends FormServerScreens {

    private final List<NameValuePair> params = new ArrayList<>();

    @Test
    public void postsTheFormInUtf8AndReadsTheReply() throws Exception {
        // Clears the property set by startFormServer, so the request goes to the url exactly as
        // given.
        System.clearProperty("icubepro.server");
        // The accents and the ampersand would break the form body unless URLEncoder encodes them
        // in UTF-8.
        params.add(new BasicNameValuePair("nom_prenom", "Hélène Dupré & fils"));
        params.add(new BasicNameValuePair("email", EMAIL));

        JSONObject reply = new JSONParser().makeHttpRequest(
                "http://127.0.0.1:" + server.port() + "/android/qui_etes_vous.php", "POST", params);

        assertEquals(SAVED, reply.getString("message"));
        assertEquals("Hélène Dupré & fils", server.forms("qui_etes_vous.php").get(0).get("nom_prenom"));
    }

    @Test
    public void aFailedRequestGivesNull() {
        // The property still points at the local server, so only the path of this url is used.
        assertNull(new JSONParser().makeHttpRequest("https://host.example/android/inconnu.php", "POST", params));

        // Once the server is stopped, the connection fails, and the parser catches that and
        // returns null.
        server.stop();
        assertNull(new JSONParser().makeHttpRequest("https://host.example/android/projet.php", "POST", params));
    }
}

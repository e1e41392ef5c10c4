package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends AppTest {
	@Test
	public void firstStartRegistersTheDeviceAndChecksTheLogin() throws Exception {
		startHome();
		SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		waitFor(() -> !MyApplication.userName.equals("") && MyApplication.userName.equals(login.getString("username", "")));
		assertFalse(login.getString("loginstr", "").equals(""));
		assertFalse(login.getString("password", "").equals(""));
		assertTrue(server.requests.toString(), server.requests.get(0).startsWith("/passport/UserRegAuto.aspx?DevName=Android&DevID="));
	}
}

package gv;

import static org.junit.Assert.assertEquals;

import gv.xml.GVBean;
import gv.xml.GVLog;

import java.io.File;

import org.junit.Test;

/** data.xml as init and update save it and the pages load it, on a JVM whose default charset is UTF-8 (see the pom). */
public class GVLogTest {

	@Test
	public void theCacheReadsBackItsJapaneseText() throws Exception {
		File dir = new File("target/gvlog");
		dir.mkdirs();
		GVBean gv = new GVBean();
		gv.setPath("C:\\大航海\\チャット");
		GVLog cache = new GVLog(dir.getPath());
		cache.saveXML(gv);
		assertEquals("C:\\大航海\\チャット", cache.loadXML().getPath());
	}
}

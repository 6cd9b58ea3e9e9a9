/*
 * MIDlet entry point that builds the shared YTCanvas once, starts its thread and shows it.
 * m_canvas is static so other classes reach it as TYApp.m_canvas. getAppInfo copies descriptor
 * properties into the static fields, and WebRequest opens a URL on the platform and then quits.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TYApp extends MIDlet
{



	public String url = "   ";
	public static YTCanvas m_canvas = null;
	private Display m_display = null;
	private boolean FirstRun = true;

	public static String Version = null;
	public static String GameName = null;

	public static String Url = null;
	public static final String LINK_PARAM = "WebLink";
	public static boolean WebRequest = false;
	public static boolean MultiLanguage = false;
	public static String Locale = null;

	public TYApp() {

	}


	public void startApp() {
		// startApp is called again after each resume from pause, so FirstRun limits setup to one
		// run. It is cleared even when setup throws, so a failed setup is not retried.
		if ( FirstRun ) {
			try {
				m_canvas = new YTCanvas( this );
				m_canvas.initGraphics();
				// 继承了Runnable的对象新开的线程。
				m_canvas.ThreadStart();
				initDisplay();
			} catch ( Exception e ) {
				e.printStackTrace();
			}
			FirstRun = false;
		}
	}


	public void pauseApp() {
	}


	public void destroyApp( boolean unconditional ) {
		notifyDestroyed();
	}


	/**
	 * Needs m_canvas set, as startApp does before calling it.
	 */
	public void initDisplay() {
		m_display = Display.getDisplay( this );
		m_display.setCurrent( m_canvas );
	}


	public Display getDisplay() {
		return m_display;
	}


	public YTCanvas getCanvas() {
		return m_canvas;
	}


	//读配置文件
	public void getAppInfo() {
		//接受游戏名
		try {
			GameName = getAppProperty( "MIDlet-Name" );
			//接受版本号
			Version = getAppProperty( "MIDlet-Version" );
			// 系统语言
			Locale = getAppProperty( "microedition.locale" );
			MultiLanguage = false;
			//url判定 URL/PACKAGEID
			Url = getAppProperty( LINK_PARAM );
			// A WebLink value shorter than six characters, or none at all, leaves WebRequest
			// false.
			if ( Url != null && Url.length() >= 6 ) {
				WebRequest = true;
			} else {
				WebRequest = false;
			}
		} catch ( Exception ex ) {
			ex.printStackTrace();
		}
	}


	public void WebRequest( String url_ ) {
		try {
			platformRequest( url_ );
			// The app quits whether or not platformRequest succeeds.
			m_canvas.QuitApp();
		} catch ( Exception e ) {
			e.printStackTrace();
			m_canvas.QuitApp();
		}
	}


}

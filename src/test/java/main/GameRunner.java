/*
 * Writes a temporary JAD, starts TYApp in the windowless emulator, and waits for a new canvas to
 * be shown. waitFor polls every 25 ms for up to 200 tries, about 5 s. press calls keyPressed
 * directly, and ended checks that TYApp is no longer the current MIDlet. After each test the game
 * is quit unless it has already ended.
 */
package main;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// 测试基类：在无窗口的模拟器里按 JAD 启动 TYApp，通过画布按键；每个测试后结束游戏
public abstract class GameRunner
{

	public static TYApp start( String _jadExtra ) throws Exception {
		File jad = File.createTempFile( "caidan", ".jad" );
		jad.deleteOnExit();
		FileOutputStream os = new FileOutputStream( jad );
		os.write( ( "MIDlet-Name: 彩蛋对对碰\nMIDlet-Version: 1.0\nMIDlet-Vendor: 晨光数码工作室\nMIDlet-1: 彩蛋对对碰, , main.TYApp\n" + _jadExtra ).getBytes( "UTF-8" ) );
		os.close();
		// m_canvas is static, so the old one is kept to tell the new instance apart from the one
		// left by an earlier test.
		YTCanvas old = TYApp.m_canvas;
		Headless.main( new String[] { "--appclassloader", "system", "main.TYApp", "--propertiesjad", jad.getPath() } );
		waitFor( () -> TYApp.m_canvas != old && TYApp.m_canvas.isShown() );
		return (TYApp) MIDletBridge.getCurrentMIDlet();
	}


	public static void waitFor( Callable<Boolean> _condition ) throws Exception {
		for ( int i = 0; i < 200; i++ ) {
			if ( _condition.call() ) {
				return;
			}
			Thread.sleep( 25 );
		}
		// An AssertionError makes a timeout fail the test.
		throw new AssertionError( "timed out" );
	}


	public static void press( int _keyCode ) {
		TYApp.m_canvas.keyPressed( _keyCode );
	}


	public static boolean ended() {
		return !( MIDletBridge.getCurrentMIDlet() instanceof TYApp );
	}


	@After
	public void quit() {
		if ( !ended() ) {
			TYApp.m_canvas.QuitApp();
		}
	}

}

/*
 * Sends one activation request on a background thread and writes its outcome into the given
 * IActivePage's m_state. run() calls doActive(), which sends the request through a proxy gateway
 * and carries the real host in a header. read() turns the reply body into text, and run() scans
 * that text for result codes.
 */
package game;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class IActive implements Runnable
{
	private String url = "";
	/**
	 * Page whose m_state run() sets; IActivePage_Update reads that state on the game side.
	 */
	private IActivePage m_page = null;

	public IActive( IActivePage _page, String _cpid, String _seviceid, String _channel, String _key ) {
		m_page = _page;
		url = "     " + _cpid + "&cpServiceId=" + _seviceid + "&channelId=" + _channel + "&key=" + _key;
	}


	private String doActive() throws IOException
	{
		String method = "GET";
		String local = "10.0.0.172";// 代理网关地址
		String localPort = "80";// 代理网关端口
		String gateway = System.getProperty( "active.gateway" );// 设置为 host:port 时改用该网关
		if ( gateway != null ) {
			// A gateway value with no ':' makes indexOf return -1 and substring throw, which run()
			// turns into FAIL.
			local = gateway.substring( 0, gateway.indexOf( ':' ) );
			localPort = gateway.substring( gateway.indexOf( ':' ) + 1 );
		}
		String host = findString( url, "http://", "/" );
		if ( host.indexOf( ":" ) < 0 ) {
			host += ":80";
		}
		// Keeps everything after the first "/" at or after index 10, which lies past the scheme's
		// "//", and appends it to the gateway address. If no "/" is found, the text from index 1
		// on is used.
		url = "http://" + local + ":" + localPort + "/" + findString( url, "/", 10 );
		// 创建请求连接
		HttpConnection conn = (HttpConnection) Connector.open( url );
		Thread.yield();// 让线程主动放弃一次CPU占用
		conn.setRequestMethod( method );
		// The URL now names only the gateway, so the original host:port travels in X-Online-Host.
		conn.setRequestProperty( "X-Online-Host", host );
		conn.setRequestProperty( "Content-Type", "text/xml" );
		boolean isWMLC = conn.getHeaderField( "Content-Type" ).indexOf( "wmlc" ) > 0;
		InputStream is = conn.openInputStream();
		try {
			return read( is, conn.getLength() );
		} finally {
			// 关闭输入流
			if ( is != null ) {
				is.close();
			}
		}
	}


	/**
	 * Returns the text after from, up to the next to. The search for to starts one character past
	 * from's end, so a to in that first position is skipped.
	 */
	private String findString( String mainStr, String from, String to ) {
		int pos = 0;
		if ( ( pos = mainStr.indexOf( from ) ) == -1 ) {
			return "";
		}
		pos += from.length();
		int end;
		if ( ( end = mainStr.indexOf( to, pos + 1 ) ) == -1 ) {
			end = mainStr.length();
		}
		return mainStr.substring( pos, end );
	}


	private String findString( String content, String startStr, int startPos ) {
		int pos = 0;
		if ( ( pos = content.indexOf( startStr, startPos ) ) == -1 ) {
			pos = 0;
		}
		return content.substring( pos + 1 ); // url+到服务器端口+1后的内容
	}


	/**
	 * With a known length, reads exactly that many bytes one at a time, and any bytes past the end
	 * of the stream stay zero. With length 0 or -1, decodes UTF-8 char by char. An error then ends
	 * the loop, and its text is appended to the result instead of being thrown.
	 */
	String read( InputStream is, long length ) throws IOException {
		int ch = 0;
		StringBuffer sb = new StringBuffer();
		if ( length > 0 ) {
			byte[] b = new byte[(int) length];
			for ( int i = 0; i < length; i++ ) {
				ch = is.read();// 依次获取字节
				if ( ch != -1 ) {
					// 存在一个字节，存入字节数组
					b[ i ] = (byte) ch;
				}
			}
			// 返回字符串
			return new String( b, "UTF-8" );
		}
		// 长度未知时逐字符读取
		InputStreamReader isr = new InputStreamReader( is, "UTF-8" );
		try {
			while ( ( ch = isr.read() ) != -1 ) {
				sb.append( (char) ch );
			}
		} catch ( Exception e ) {
			sb.append( "\r\n" );
			sb.append( e.toString() );
		}
		isr.close();
		return sb.toString();
	}


	public void run() {
		try {
			String str = doActive();
			// 1300 is tested first, so a reply holding both codes counts as success. Any
			// exception, such as from doActive, gives FAIL.
			if ( str.indexOf( "1300" ) > -1 ) {
				m_page.m_state = IActivePage.ACTIVEPAGE_SUCCESS;
			} else if ( str.indexOf( "1301" ) > -1 ) {
				m_page.m_state = IActivePage.ACTIVEPAGE_ALREADY;
			} else {
				m_page.m_state = IActivePage.ACTIVEPAGE_FAIL;
			}
		} catch ( Exception e ) {
			m_page.m_state = IActivePage.ACTIVEPAGE_FAIL;
		}
	}
}

/*
 * Fetches a URL over HTTP with the Apache client and passes the response body to a callback as a
 * string. The async variants start a new thread that runs the sync path, and the shorter overloads
 * pass null params. syncConnect builds the request with getRequest, executes it, and reads the
 * body only on status 200, gunzipping it when the response Content-Encoding lists gzip. On another
 * status, or when a ClientProtocolException or IOException is caught, the callback receives null.
 */
package net.jalvovia;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;

public class HttpConnectionUtil {
    public enum HttpMethod {
        GET,
        POST
    }
    
    public interface HttpConnectionCallback{
        void execute(String json);
    }
    
    public void asyncConnect(String url, HttpMethod method, boolean gzip, HttpConnectionCallback callback) {
        asyncConnect(url, null, method, gzip, callback);
    }
    
    public void syncConnect(String url, HttpMethod method, boolean gzip, HttpConnectionCallback callback){
        syncConnect(url, null, method, gzip, callback);
    }

    /**
     * The callback runs on this new thread, not on the caller's thread.
     */
    public void asyncConnect(final String url, final String params, final HttpMethod method, boolean gzip, final HttpConnectionCallback callback) {
        new Thread() {
            @Override
            public void run() {
                syncConnect(url, params, method, gzip, callback);
            }
        }.start();
    }
        
    public void syncConnect(final String url, final String params, final HttpMethod method, boolean gzip, final HttpConnectionCallback callback) {
        BufferedReader is = null;
        String result = null;
        try {
            // A new DefaultHttpClient is created for every call.
            HttpClient httpclient = new DefaultHttpClient();
            HttpUriRequest request = getRequest(url, params, method, gzip);
            HttpResponse response = httpclient.execute(request);
            // Any status other than 200 skips reading the body and leaves result null.
            if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                Header contentEncoding = response.getEntity().getContentEncoding();  
                boolean isgzip = false;
                if (contentEncoding != null) {  
                    HeaderElement[] codecs = contentEncoding.getElements();  
                    for (int i = 0; i < codecs.length; i++) {  
                        // The match ignores case, so "GZIP" also counts, and the first match ends
                        // the loop.
                        if (codecs[i].getName().equalsIgnoreCase("gzip")) {   
                            isgzip = true;  
                            break;  
                        }  
                    }  
                } 
                if(isgzip) {
                    // Whether to decompress depends on the server's response header, not on the
                    // gzip argument.
                    GZIPInputStream gis = new GZIPInputStream(response.getEntity().getContent());
                    ByteArrayBuffer bt = new ByteArrayBuffer(4096);    
                    byte[] tmp = new byte[4096];    
                    int count = -1;    
                    // Only count bytes from each read are appended. The bytes are decoded once as
                    // UTF-8 at the end, so a multibyte character split across two 4096-byte chunks
                    // is kept whole.
                    while ((count = gis.read(tmp)) != -1) {    
                        bt.append(tmp, 0, count);    
                    }    
                    result = new String(bt.toByteArray(), "utf-8"); 
                } else {
                    is = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                    StringBuilder sb = new StringBuilder();
                    String line = "";
                    // readLine drops line terminators, so a body of "a\nb" becomes "ab".
                    while ((line = is.readLine()) != null) {
                        sb.append(line);
                    }
                    result = sb.toString();
                }
            }
        } catch (ClientProtocolException e) {
            Log.e("HttpConnectionUtil", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("HttpConnectionUtil", e.getMessage(), e);
        } finally {
            // Only the plain-text reader is closed here, and an error while closing it is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {  }
            }
        }
        // The callback runs after cleanup, outside the try block, so it also runs after a caught
        // error.
        callback.execute(result);
    }
    
    private HttpUriRequest getRequest(String url, String params, HttpMethod method, boolean gzip){
        HttpRequestBase request = null;
        // POST sends params as a form-urlencoded body. GET appends them to the query string.
        if(method.equals(HttpMethod.POST)){
            try {
                HttpPost httppost = new HttpPost(url);
                httppost.setHeader("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.13) Gecko/20101203 Firefox/3.6.13");
                httppost.setHeader("Accept", "text/html,application/xhtml+xml,application/xml");
                httppost.setHeader("Accept-Language", "zh-CN,zh");
                httppost.setHeader("Accept-Charset", "utf-8");
                httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");
                // The gzip flag only asks the server for compression through Accept-Encoding.
                if(gzip) {
                    httppost.setHeader("Accept-Encoding", "gzip");
                }
                // Null params become an empty body.
                httppost.setEntity(new StringEntity(params == null ? "" : params));
                request = httppost;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        } else {
            String newurl = (url.indexOf("?") < 0 ) ?  (url + "?") : url;
            if (params != null) {
                newurl += (newurl.endsWith("?") ? "" : "&") + params;
            }
            HttpGet httpget = new HttpGet(newurl);
            httpget.setHeader("Accept-Language", "zh-CN,zh");
            httpget.setHeader("Accept-Charset", "utf-8");
            if(gzip) {
                httpget.setHeader("Accept-Encoding", "gzip");
            }
            request = httpget;
        }
        return request;
    }
}

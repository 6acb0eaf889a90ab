/*
 * Builds the TLS socket factory and trust manager that the HTTP clients install.
 * createSocketConfig loads optional X.509 certificates as trust anchors and an optional BKS key
 * store for client keys, then initialises a TLS SSLContext. When certificates load, a server chain
 * is checked against the system store first and against the loaded certificates second; otherwise
 * only the system store is used. The loaders print failures and return null, which selects those
 * defaults. Checked exceptions in createSocketConfig itself become AssertionError.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
  
  /**
   * Returns the first X509TrustManager in the array, or null if there is none.
   */
  public static X509TrustManager getTrustManager(final TrustManager[] trustManagers) {
    return findX509TrustManager(trustManagers);
  }
  
  private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
    // A null array throws NullPointerException here; an empty one yields null.
    for (TrustManager trustManager : trustManagers) {
      if (trustManager instanceof X509TrustManager) {
        return (X509TrustManager) trustManager;
      }
    }
    return null;
  }

  /**
   * OkHttp's sslSocketFactory takes both values, so the trust manager kept here is the same one
   * given to the SSLContext.
   */
  public static class SslSocketConfig {
    public SSLSocketFactory socketFactory;
    public X509TrustManager trustManager;
  }
  
  /**
   * 创建SSLSocket配置
   *
   * @param rawResIds 证书文件输入流
   * @param bksFileId bks密钥文件输入流
   * @param password 密钥存储密码
   * @return SSLSocket配置
   */
  public static SslSocketConfig createSocketConfig(InputStream[] rawResIds, InputStream bksFileId, String password) {
    SslSocketConfig result = new SslSocketConfig();
    
    try {
      // The array is passed as the varargs parameter, so a null array skips certificate loading
      // entirely.
      TrustManager[] trustManagers = loadTrustManagers(rawResIds);
      KeyManager[] keyManagers = loadKeyManagers(bksFileId, password);
      SSLContext context = SSLContext.getInstance("TLS"); //SSL, TLS
      X509TrustManager trustManager;
      // Loaded certificates are wrapped so that the system store is still tried before them.
      if (trustManagers != null) {
        trustManager = new FallbackTrustManager(findX509TrustManager(trustManagers));
      } else {
        // 未提供证书时使用系统默认的证书校验
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        trustManager = findX509TrustManager(trustManagerFactory.getTrustManagers());
      }
      // A null SecureRandom lets the provider use its default random source.
      context.init(keyManagers, new TrustManager[]{trustManager}, null); //第一个和第三个参数可以为null
      
      result.socketFactory = context.getSocketFactory();
      result.trustManager = trustManager;
      
    } catch (NoSuchAlgorithmException e) {
      // Rethrown unchecked, so initClients fails outright instead of receiving a config with null
      // fields.
      throw new AssertionError(e);
    } catch (KeyManagementException e) {
      throw new AssertionError(e);
    } catch (KeyStoreException e) {
      throw new AssertionError(e);
    }
    
    return result;
  }
  
  public class AllowAllHostnameVerifier implements HostnameVerifier {
    private AllowAllHostnameVerifier() {
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
      return true;
    }
  }
  
  private static KeyManager[] loadKeyManagers(InputStream bksFileId, String password) {
    // The stream and the password must both be present; otherwise no key managers are used.
    if (bksFileId == null || password == null) {
      return null;
    }
    
    KeyStore clientKeyStore = null;
    try {
      // The same password unlocks the store and recovers each private key in it.
      clientKeyStore = KeyStore.getInstance("BKS");
      clientKeyStore.load(bksFileId, password.toCharArray());
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(clientKeyStore, password.toCharArray());
      return kmf.getKeyManagers();
    } catch (KeyStoreException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (UnrecoverableKeyException e) {
      e.printStackTrace();
    } catch (CertificateException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Reached only after an exception, so a failed load continues without client keys.
    return null;
  }
  
  /**
   * Each certificate is stored under its position as alias, and every stream is closed here once
   * parsing ends.
   */
  private static TrustManager[] loadTrustManagers(InputStream... certInsList) {
    // Null or empty input returns null, which createSocketConfig takes as "system store only".
    if (certInsList == null || certInsList.length <= 0) {
      return null;
    }
    
    CertificateFactory caFactory;
    KeyStore keyStore;
    try {
      caFactory = CertificateFactory.getInstance("X.509"); //X.509
      keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // load(null) initialises an empty store so that entries can be added.
      keyStore.load(null);
      int index = 0;
      try {
        for (InputStream certIns : certInsList) {
          // If any stream fails to parse, the loop stops, the catch below discards every
          // certificate already stored, and null is returned.
          keyStore.setCertificateEntry(Integer.toString(index++),
                                       caFactory.generateCertificate(certIns));
        }
      } finally {
        for (InputStream certIns : certInsList) {
          if (certIns != null) {
            try {
              certIns.close();
            } catch (IOException e) {}
          }
        }
      }
      
      TrustManagerFactory trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // The resulting managers trust exactly the certificates stored above as anchors.
      trustManager.init(keyStore);
      return trustManager.getTrustManagers();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (CertificateException e) {
      e.printStackTrace();
    } catch (KeyStoreException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return null;
  }
  
  /**
   * Accepts a server chain if the platform trust store or the custom manager accepts it. The
   * custom manager is consulted only after the system check throws.
   */
  public static class FallbackTrustManager implements X509TrustManager {
    
    private X509TrustManager systemTrustManager;
    private X509TrustManager customTrustManager;
    
    public FallbackTrustManager(X509TrustManager customTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init((KeyStore) null);
      // A factory initialised with a null KeyStore uses the platform's default trust store.
      this.systemTrustManager = getTrustManager(trustManagerFactory.getTrustManagers());
      this.customTrustManager = customTrustManager;
    }
    
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    
    }
    
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      try {
        systemTrustManager.checkServerTrusted(chain, authType);
      } catch (CertificateException e) {
        // If this check also fails, its CertificateException propagates and the handshake is
        // rejected.
        customTrustManager.checkServerTrusted(chain, authType);
      }
    }
    
    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[0];
    }
    
  }
  
  public static class UnsafeTrustManager implements X509TrustManager {
    
    private UnsafeTrustManager() {
    }
    
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    
    }
    
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    
    }
    
    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[0];
    }
  }
}

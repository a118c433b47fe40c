// Stands in for the "AndroidKeyStore" JCA provider a device supplies (Robolectric has none): a KeyStore of
// key pairs kept for the JVM's life, and an RSA KeyPairGenerator that takes a KeyPairGeneratorSpec.
package stubs.keystore;

import android.security.KeyPairGeneratorSpec;
import com.android.internal.org.bouncycastle.asn1.x500.X500Name;
import com.android.internal.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import com.android.internal.org.bouncycastle.cert.X509v3CertificateBuilder;
import com.android.internal.org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    private AndroidKeyStoreProvider() {
        super(NAME, 1.0, "Android Keystore stand-in");
        put("KeyStore." + NAME, Store.class.getName());
        // Only RSA pair generation is registered, while the device's provider also generates EC
        // pairs.
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** Registers the provider as the device would, once per JVM. */
    public static synchronized void install() {
        Provider present = Security.getProvider(NAME);
        if (present != null && present.getClass() == AndroidKeyStoreProvider.class) return;
        if (present != null) Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private static final class Entry {
        final PrivateKey key;
        final Certificate[] chain;
        final Date created = new Date();

        Entry(PrivateKey key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            Entry e = ENTRIES.get(alias);
            // Hands back the full key object, whereas private keys from the device's keystore
            // don't expose their material: their getEncoded gives null.
            return e == null ? null : e.key;
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Entry e = ENTRIES.get(alias);
            return e == null ? null : e.chain.clone();
        }

        @Override public Certificate engineGetCertificate(String alias) {
            Entry e = ENTRIES.get(alias);
            return e == null ? null : e.chain[0];
        }

        @Override public Date engineGetCreationDate(String alias) {
            Entry e = ENTRIES.get(alias);
            return e == null ? null : e.created;
        }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            // Secret keys are refused here, while the device's keystore from API 23 also stores
            // AES and HMAC secret keys.
            if (!(key instanceof PrivateKey) || chain == null || chain.length == 0) {
                throw new KeyStoreException("Only private keys with a certificate chain are stored");
            }
            ENTRIES.put(alias, new Entry((PrivateKey) key, chain.clone()));
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Encoded keys are not imported");
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // The device's keystore accepts trusted certificate entries, but this stub refuses
            // them, so engineIsCertificateEntry is always false.
            throw new KeyStoreException("Certificate entries are not stored");
        }

        @Override public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override public int engineSize() {
            return ENTRIES.size();
        }

        @Override public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> e : ENTRIES.entrySet()) {
                if (e.getValue().chain[0].equals(cert)) return e.getKey();
            }
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The Android Keystore cannot be exported");
        }

        /**
         * Both arguments are ignored, whereas the device's provider throws
         * IllegalArgumentException when given a stream or a password.
         */
        @Override public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** Generates the pair with a self-signed certificate for the spec's subject, serial and dates, stored under its alias. */
    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private KeyPairGeneratorSpec spec;

        @Override public void initialize(int keysize, SecureRandom random) {
            throw new IllegalArgumentException("A KeyPairGeneratorSpec is required");
        }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            // Only the older KeyPairGeneratorSpec is taken, while the device's generator also
            // accepts a KeyGenParameterSpec from API 23.
            if (!(params instanceof KeyPairGeneratorSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyPairGeneratorSpec is required");
            }
            spec = (KeyPairGeneratorSpec) params;
        }

        @Override public KeyPair generateKeyPair() {
            if (spec == null) throw new IllegalStateException("Not initialized");
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = rsa.generateKeyPair();
                X500Name subject = X500Name.getInstance(spec.getSubjectDN().getEncoded());
                byte[] der = new X509v3CertificateBuilder(subject, spec.getSerialNumber(), spec.getStartDate(),
                        spec.getEndDate(), subject, SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()))
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded();
                Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
                ENTRIES.put(spec.getKeystoreAlias(), new Entry(pair.getPrivate(), new Certificate[] {cert}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("Key pair generation failed", e);
            }
        }
    }
}

/*
 * STAND-IN for the AOR SR2000A receiver (a device these machines lack).
 * It is not the receiver's firmware: it reads the commands that SR20cntrl sends,
 * ended by CR, on standard input and answers one line each on standard output,
 * computed from its own state. stubs/sr2000a.sh puts it behind a pseudo-terminal
 * (socat), so the program reaches it through the real serial stack (gnu.io).
 * Every command it gets but FD is logged on standard error.
 */
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class SR2000A {
    static final String FIRMWARE = "611C";
    static final double[] CARRIER_HZ = {100.0e6, 98.5e6, 145.5e6, 433.92e6, 1090.0e6};
    static final double[] CARRIER_DB = {40, 30, 34, 26, 30};
    static final int[] RBW_HZ = {1000, 4000, 32000, 64000, 128000};

    // 9 VFOs A..I: frequency (Hz), step (Hz), mode, attenuator, RF amp
    static long[] freq = {100000000L, 145500000L, 433920000L, 98500000L, 1090000000L,
                          120000000L, 162000000L, 446000000L, 868000000L};
    static int[] step = {10000, 12500, 25000, 100000, 25000, 8330, 25000, 12500, 25000};
    static int[] mode = {1, 0, 0, 1, 3, 3, 0, 0, 0};
    static int[] att = new int[9];
    static int[] amp = {1, 1, 1, 1, 1, 1, 1, 1, 1};
    static int act = 0;
    static int ag = 30, mu = 0, sq = 0, rq = 20, gn = 3, rw = 1, dm = 0, av = 0, om = 0, ry = 0;
    static int span = 1600000;
    static boolean wide = false;

    // 10 banks of 100 channels; null = empty channel
    static Channel[][] banks = new Channel[10][100];

    static Random noise = new Random();
    static double[] last;
    static long lastStart;
    static int lastSpan;

    static class Channel {
        long f;
        int ga, md, at, am;
        String tm;
    }

    public static void main(String[] args) throws Exception {
        InputStream in = System.in;
        PrintStream out = new PrintStream(System.out, false, "US-ASCII");
        System.err.println("SR2000A stand-in ready");
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') continue;
            if (c != '\r') { line.append((char) c); continue; }
            String cmd = line.toString();
            line.setLength(0);
            if (!cmd.equals("FD")) System.err.println("SR2000A got: " + cmd);
            String a;
            try {
                a = answer(cmd);
            } catch (Exception e) {
                a = "?";
            }
            if (a != null) {
                out.print(a + "\r\n");
                out.flush();
            }
        }
    }

    static String answer(String cmd) {
        if (cmd.length() < 2) return "?";
        String k = cmd.substring(0, 2);
        String a = cmd.substring(2).trim();
        if (k.charAt(0) == 'V' && k.charAt(1) >= 'A' && k.charAt(1) <= 'I') {
            act = k.charAt(1) - 'A';
            if (!a.isEmpty()) freq[act] = hz(a);
            return k + (a.isEmpty() ? "" : " RF" + mhz(freq[act]));
        }
        switch (k) {
            case "EX": return null;
            case "VR": return "VR SR2000A " + FIRMWARE;
            case "RX": return "V" + (char) ('A' + act) + " RF" + mhz(freq[act]) + " ST" + khz(step[act])
                    + " MD" + mode[act] + " AT" + att[act] + " AM" + amp[act];
            case "RF":
            case "CF":
                if (!a.isEmpty()) freq[act] = hz(a);
                return k + mhz(freq[act]);
            case "MC": return "MC";
            case "EF": return "EF" + mhz(freq[act] + span / 2);
            case "TF": return "TF" + mhz(freq[act] - span / 2);
            case "ST":
                if (!a.isEmpty()) step[act] = stepHz(a);
                return "ST" + khz(step[act]);
            case "MD": if (!a.isEmpty()) mode[act] = val(a, 3); return "MD" + mode[act];
            case "AT": if (!a.isEmpty()) att[act] = val(a, 2); return "AT" + att[act];
            case "AM": if (!a.isEmpty()) amp[act] = val(a, 1); return "AM" + amp[act];
            case "AG": if (!a.isEmpty()) ag = val(a, 255); return "AG" + ag;
            case "MU": if (!a.isEmpty()) mu = val(a, 1); return "MU" + mu;
            case "SQ": if (!a.isEmpty()) sq = val(a, 1); return "SQ" + sq;
            case "RQ": if (!a.isEmpty()) rq = val(a, 255); return "RQ" + rq;
            case "GN": if (!a.isEmpty()) gn = val(a, 5); return "GN" + gn;
            case "RW": if (!a.isEmpty()) rw = val(a, 4); return "RW" + rw;
            case "DM": if (!a.isEmpty()) dm = val(a, 2); return "DM" + dm;
            case "AV": if (!a.isEmpty()) av = val(a, 31); return "AV" + av;
            case "OM": if (!a.isEmpty()) om = val(a, 3); return "OM" + om;
            case "RY": if (!a.isEmpty()) ry = val(a, 7); return "RY" + ry;
            case "FP":
                int s = (int) hz(a);
                if (s <= 0 || s > 10000000) return "?";
                span = s;
                wide = false;
                return "FP" + mhz(span);
            case "WS":
                if (!a.isEmpty()) {
                    String[] w = a.split(" +");
                    int ws = val(w[0], 40);
                    if (ws != 20 && ws != 40) return "?";
                    freq[act] = hz(w[1]);
                    span = ws * 1000000;
                    wide = true;
                }
                return "WS" + (wide ? span / 1000000 + " " + mhz(freq[act]) : "");
            case "FD": return "FD320" + frame();
            case "MX": return store(cmd);
            case "MA": return recall(val(a.substring(0, 1), 9), val(a.substring(1), 99));
            case "MQ":
                banks[val(a.substring(0, 1), 9)][val(a.substring(1), 99)] = null;
                return "MQ" + a;
            case "MB":
                Arrays.fill(banks[val(a, 9)], null);
                return "MB" + a;
            default: return "?";
        }
    }

    // MX<b><cc> GA<n> RF<MHz> MD<n> AT<n> AM<n> TM<comment>
    static String store(String cmd) {
        int b = val(cmd.substring(2, 3), 9);
        int ch = val(cmd.substring(3, 5), 99);
        int tm = cmd.indexOf(" TM");
        Channel m = new Channel();
        m.tm = cmd.substring(tm + 3);
        for (String w : cmd.substring(5, tm).trim().split(" +")) {
            String v = w.substring(2);
            switch (w.substring(0, 2)) {
                case "GA": m.ga = val(v, 1); break;
                case "RF": m.f = hz(v); break;
                case "MD": m.md = val(v, 3); break;
                case "AT": m.at = val(v, 2); break;
                case "AM": m.am = val(v, 1); break;
                default: return "?";
            }
        }
        if (m.f == 0) return "?";
        banks[b][ch] = m;
        return recall(b, ch);
    }

    // stored: MX<b><cc> GA<n> RF<freq> MD<n> MP0 AT<n> AM<n> TM<comment>; empty: ---
    static String recall(int b, int ch) {
        Channel m = banks[b][ch];
        if (m == null) return "---";
        boolean scaled = FIRMWARE.compareTo("311C") >= 0 && FIRMWARE.compareTo("811C") <= 0;
        String f = scaled ? String.format("%08d", m.f / 100) : mhz(m.f);
        return String.format("MX%d%02d GA%d RF%s MD%d MP0 AT%d AM%d TM%s", b, ch, m.ga, f, m.md, m.at, m.am, m.tm);
    }

    // 320 levels across the span around the active VFO: noise floor plus the carriers,
    // moved by the reference level, attenuator and RF amp, then max-hold or averaged
    static String frame() {
        long start = freq[act] - span / 2;
        double bin = span / 320.0;
        double bw = Math.max(RBW_HZ[rw], bin);
        if (start != lastStart || span != lastSpan) last = null;
        double[] now = new double[320];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 320; i++) {
            double p = 8 + 3 * noise.nextDouble();
            for (int k = 0; k < CARRIER_HZ.length; k++) {
                double d = (start + i * bin - CARRIER_HZ[k]) / bw;
                p += CARRIER_DB[k] / (1 + d * d);
            }
            p += 6 * gn - 10 * att[act] + 5 * amp[act];
            if (last != null && dm == 2) p = Math.max(p, last[i]);
            if (last != null && dm == 1) p = last[i] + (p - last[i]) / Math.max(av, 1);
            now[i] = p;
            sb.append((char) (32 + Math.max(0, Math.min(63, (int) Math.round(p)))));
        }
        last = now;
        lastStart = start;
        lastSpan = span;
        return sb.toString();
    }

    static int val(String s, int max) {
        int v = Integer.parseInt(s.trim());
        if (v < 0 || v > max) throw new IllegalArgumentException(s);
        return v;
    }

    static long hz(String mhz) {
        long f = Math.round(Double.parseDouble(mhz.trim()) * 1e6);
        if (f < 0 || f > 3000000000L) throw new IllegalArgumentException(mhz);
        return f;
    }

    static int stepHz(String khz) {
        int s = (int) Math.round(Double.parseDouble(khz) * 1000);
        if (s < 100 || s > 100000) throw new IllegalArgumentException(khz);
        return s;
    }

    static String mhz(long hz) {
        return String.format(Locale.US, "%09.4f", hz / 1e6);
    }

    static String khz(int hz) {
        return String.format(Locale.US, "%06.2f", hz / 1000.0);
    }
}

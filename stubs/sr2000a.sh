#!/bin/sh
# Starts the AOR SR2000A receiver STAND-IN (stubs/SR2000A.java) behind a pseudo-terminal
# made by socat. PORT (default /tmp/ttySR2000A) is the link to the pseudo-terminal: the
# program's NAMEPORT (conf/COMMCONS.ini) and -Dgnu.io.rxtx.SerialPorts name it.
# Usage: stubs/sr2000a.sh [PORT]
exec socat pty,raw,echo=0,link="${1:-/tmp/ttySR2000A}" EXEC:"java $(dirname "$0")/SR2000A.java"

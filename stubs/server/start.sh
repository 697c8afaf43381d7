#!/usr/bin/env bash
# Stand-in servers of the kiosk app: from nothing to a running, seeded server (Debian 12, root, no systemd).
# Idempotent: stops its own previous server, resets the database, starts again. Env: PORT (443), MASTER_KEY.
set -euo pipefail
cd "$(dirname "$0")"
export PORT=${PORT:-443} MASTER_KEY=${MASTER_KEY:-test-master-key}
H=apips.vendor.example
MISSING=""
for p in pg_ctlcluster:postgresql curl:curl openssl:openssl; do command -v ${p%%:*} >/dev/null || MISSING+=" ${p#*:}"; done
[ -z "$MISSING" ] || { apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y $MISSING; }
OLD=$(cat server.pid 2>/dev/null || true)  # our own previous server, if that pid is still it
if [ -n "$OLD" ] && [ "$(readlink /proc/$OLD/cwd 2>/dev/null)" = "$PWD" ] && grep -qa index.js /proc/$OLD/cmdline; then
  kill "$OLD"; for i in $(seq 20); do kill -0 "$OLD" 2>/dev/null || break; sleep 0.25; done
fi
rm -f server.pid
pg_ctlcluster 15 main status >/dev/null 2>&1 || pg_ctlcluster 15 main start
su postgres -c "psql -qtAc \"SELECT 1 FROM pg_roles WHERE rolname='parse'\"" | grep -q 1 \
  || su postgres -c "psql -qc \"CREATE ROLE parse LOGIN PASSWORD 'parse'\""
su postgres -c "dropdb --if-exists --force parse && createdb -O parse parse"
[ -d node_modules ] && [ node_modules/.package-lock.json -nt package-lock.json ] || npm ci --no-audit --no-fund
node index.js > server.log 2>&1 & echo $! > server.pid
for i in $(seq 120); do
  [ -f tls/server.crt ] && curl -sf --resolve $H:$PORT:127.0.0.1 --cacert tls/server.crt \
    https://$H:$PORT/parse/health >/dev/null 2>&1 && break
  kill -0 "$(cat server.pid)" 2>/dev/null || { cat server.log; exit 1; }
  [ "$i" = 120 ] && { echo "server did not answer in 60 s; see server.log"; exit 1; }
  sleep 0.5
done
# JVM side: hosts file for -Djdk.net.hosts.file and PKCS12 trust store for -Djavax.net.ssl.trustStore
echo '127.0.0.1 apips.vendor.example tface.vendor.example apiext.vendor.example kiosk-api.example' > tls/hosts
[ tls/truststore.p12 -nt tls/server.crt ] || { rm -f tls/truststore.p12; keytool -importcert -noprompt -alias stubs \
  -file tls/server.crt -keystore tls/truststore.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1; }
node seed.js > /dev/null
D=$(pwd)
cat <<MSG
Stand-in server running: https://127.0.0.1:$PORT (pid $(cat server.pid), log $D/server.log)
  hosts $(cut -d' ' -f2- tls/hosts)
  certificate  $D/tls/server.crt
  hosts file   $D/tls/hosts          (-Djdk.net.hosts.file=...)
  trust store  $D/tls/truststore.p12 (-Djavax.net.ssl.trustStore=... -Djavax.net.ssl.trustStorePassword=changeit)
  seeded ids   $D/seed.env
Stop: kill \$(cat $D/server.pid)
MSG

#!/usr/bin/env bash
# Start command (host's part only): brings the stand-in servers up, then builds the app and runs it under
# Robolectric through net.solnorix.kiosk.host.KioskHost, which starts the manifest's launcher activity, follows
# the screens the app opens by itself, prints their texts, saves PNGs under app/target/screens/ and ends.
set -euo pipefail
cd "$(dirname "$0")/../.."
stubs/server/start.sh
mvn -B -ntp install -Dtest=KioskHost -Dsurefire.failIfNoSpecifiedTests=false

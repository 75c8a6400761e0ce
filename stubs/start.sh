#!/usr/bin/env bash
# Starts the stand-ins (the box with DEVICE_ARGS, the update server offering UPDATE_VERSION, the
# Midi devices), then the program.
set -e
cd "$(dirname "$0")/.."
mvn -q -B package -DskipTests
mkdir -p target/update
echo "${UPDATE_VERSION:-1.12} 2026-12-01" > target/update/version.txt
cp target/lhrc.jar target/update/
trap 'kill $(jobs -p)' EXIT
python3 stubs/device.py $DEVICE_ARGS &
python3 -m http.server 8765 --bind 127.0.0.1 -d target/update > /dev/null 2>&1 &
java -Dlhrc.update.url=http://127.0.0.1:8765/ -cp target/lhrc.jar:target/test-classes alviRix.ui.SplashFrame

#!/usr/bin/env bash
# Starts what the service and its tests need on this machine, as root, without systemd:
# MariaDB on 127.0.0.1:3306 (installed from Debian's packages when missing) with the schema
# loaded, and the FastDFS stand-in of stubs/ in the background. Running it twice does no harm.
set -euo pipefail
cd "$(dirname "$0")/.."
export PATH="$PATH:/usr/sbin"

if ! command -v mariadbd >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mariadb-admin ping --silent &>/dev/null; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
    nohup mariadbd --user=mysql --bind-address=127.0.0.1 --port=3306 >/tmp/mariadb.log 2>&1 &
    for _ in $(seq 60); do mariadb-admin ping --silent &>/dev/null && break; sleep 1; done
fi
mariadb < 002_scene/src/main/resources/db/scene.sql
echo "MariaDB is up on 127.0.0.1:3306, schema loaded"

if ! (exec 3<>/dev/tcp/127.0.0.1/22122) 2>/dev/null; then
    mkdir -p target
    nohup java stubs/FastDfsStandIn.java target/fdfs-data >target/fdfs-stand-in.log 2>&1 &
    for _ in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/8888) 2>/dev/null && break; sleep 1; done
fi
echo "FastDFS stand-in is up: tracker 127.0.0.1:22122, storage 23000, files over http on 8888"
